/*
 * Binds one CategoryEntity to the six placeholders of a REPLACE insert into categories, with
 * positions 1 to 6 matching the order of the column list.
 */
package dao

import com.bravevan.cache.database.AppDatabase_Impl
import com.bravevan.cache.database.entities.CategoryEntity
import j4.g_2
import kotlinx.serialization.internal.ArrayListSerializer
import s4.f_2

internal class CategoryInsertionAdapter(val dao: MainScreen, database: AppDatabase_Impl) : g_2<CategoryEntity>(database) {

   override fun c(): String = "INSERT OR REPLACE INTO `categories` (`id`,`name`,`enabled`,`subCategories`,`parentId`,`url`) VALUES (?,?,?,?,?,?)"

   /**
    * Each nullable field goes through O0 when null and through y otherwise, at the same position
    * it has in the column list.
    */
   override fun e(statement: f_2, entity: CategoryEntity) {
    val _tmp = entity.id
    if (_tmp == null) {
        statement.O0(1)
    } else {
        statement.y(1, _tmp)
    }
    val _tmp_1 = entity.name
    if (_tmp_1 == null) {
        statement.O0(2)
    } else {
        statement.y(2, _tmp_1)
    }
    val _tmp_2 = entity.enabled
    statement.X(3, if (_tmp_2) 1 else 0.toLong())
    // subCategories is JSON-encoded with the DAO's converters and is always bound, never as null.
    val _tmp_3 = dao.converters.json.encodeToString(ArrayListSerializer(CategoryEntity.serializer()), entity.subCategories)
    statement.y(4, _tmp_3)
    val _tmp_4 = entity.parentId
    if (_tmp_4 == null) {
        statement.O0(5)
    } else {
        statement.y(5, _tmp_4)
    }
    val _tmp_5 = entity.url
    if (_tmp_5 == null) {
        statement.O0(6)
    } else {
        statement.y(6, _tmp_5)
    }
}
}

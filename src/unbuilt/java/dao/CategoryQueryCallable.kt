/*
 * Reads every row of a categories query into CategoryEntity objects. Column positions are looked
 * up by name once, then each row is read field by field. Nested sub-categories are decoded from
 * their JSON column with the same serializer the insertion adapter writes with.
 */
package dao

import com.bravevan.cache.database.entities.CategoryEntity
import j4.o_2
import kotlinx.serialization.internal.ArrayListSerializer
import l4.a_2
import l4.b
import java.util.concurrent.Callable

internal class CategoryQueryCallable(val dao: MainScreen, val myRoomSQLiteQuery: o_2) : Callable<List<CategoryEntity>> {
    override fun call(): List<CategoryEntity> {

        val _cursor = b.b(dao.database, myRoomSQLiteQuery, false)
        try {
            val _cursorIndexOfId = a_2.b(_cursor,"id")
            val _cursorIndexOfName = a_2.b(_cursor,"name")
            val _cursorIndexOfEnabled = a_2.b(_cursor,"enabled")
            val _cursorIndexOfSubCategories = a_2.b(_cursor,"subCategories")
            val _cursorIndexOfParentId = a_2.b(_cursor,"parentId")
            val _cursorIndexOfUrl = a_2.b(_cursor,"url")

            // Capacity is the cursor's row count, so the list does not grow while it fills.
            val _result : ArrayList<CategoryEntity> = ArrayList(_cursor.count)
            while (_cursor.moveToNext()) {
                val _item: CategoryEntity
                val _tmp: Int
                val _tmpId: String?
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId)
                }
                val _tmpName: String?
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName)
                }
                val _tmpEnabled: Boolean
                // enabled is stored as an integer and any nonzero value reads as true, so 1 gives
                // true and 0 gives false.
                _tmp = _cursor.getInt(_cursorIndexOfEnabled)
                _tmpEnabled = _tmp != 0

                val _tmpSubCategories: ArrayList<CategoryEntity>
                val _tmpJson: String?
                if (_cursor.isNull(_cursorIndexOfSubCategories)) {
                    _tmpJson = null
                } else {
                    _tmpJson = _cursor.getString(_cursorIndexOfSubCategories)
                }
                // The insertion adapter always binds this column, so !! expects a stored JSON
                // array; a NULL column throws NullPointerException here before the item is built.
                _tmpSubCategories = dao.converters.json.decodeFromString(ArrayListSerializer(CategoryEntity.serializer()), _tmpJson!!)


                val _tmpParentId: String?
                if (_cursor.isNull(_cursorIndexOfParentId)) {
                    _tmpParentId = null
                } else {
                    _tmpParentId = _cursor.getString(_cursorIndexOfParentId)
                }
                val _tmpUrl: String?
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
                }
                // Arguments are positional, in the column order id, name, enabled, subCategories,
                // parentId, url.
                _item = CategoryEntity(_tmpId,_tmpName,_tmpEnabled,_tmpSubCategories,_tmpParentId,_tmpUrl)
                _result.add(_item)
            }
            return _result
        } finally {
            // Runs even if reading or decoding throws, so the cursor is closed and h is called on
            // the query whatever the outcome.
            _cursor.close()
            myRoomSQLiteQuery.h()
        }
    }
}

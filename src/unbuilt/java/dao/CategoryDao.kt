/*
 * Room DAO for the categories table: clear removes every row, insertAll replaces rows on key
 * conflict, and getAll reads all rows back.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bravevan.cache.database.entities.CategoryEntity

@Dao
interface CategoryDao{

    @Query("DELETE FROM categories")
    fun clear()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(categories: ArrayList<CategoryEntity>)

    @Query("SELECT * FROM categories")
    suspend fun getAll(): List<CategoryEntity>

}

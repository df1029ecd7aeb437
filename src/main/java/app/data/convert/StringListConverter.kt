/*
 * Room type converter that stores a list of strings in one column as JSON text via Moshi and
 * parses it back into a list.
 */
package app.data.convert

import androidx.room.TypeConverter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType

class StringListConverter {

    private val moshi: Moshi = Moshi.Builder()
        .build()

    private val listType: ParameterizedType = Types.newParameterizedType(List::class.java, String::class.java)
    /**
     * Built once per converter instance and shared by both directions.
     */
    private val listAdapter: JsonAdapter<List<String>> = moshi.adapter(listType)

    @TypeConverter
    fun toList(jsonStr: String?): List<String>? = if (jsonStr != null) listAdapter.fromJson(jsonStr) else null

    @TypeConverter
    fun fromList(list: List<String>?): String? = listAdapter.toJson(list)

}

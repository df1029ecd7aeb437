/*
 * Holds an API and a CategoryDao but exposes no methods.
 */
package app.data.repository

import com.zenrarix.android.data.api.API
import com.zenrarix.android.data.db.dao.CategoryDao

class CategoryRepository(
    private val api: API,
    private val categoryDao: CategoryDao
) {
}

/*
 * Exposes the stored profile from ProfileDao as nullable LiveData.
 */
package app.data.repository

import androidx.lifecycle.LiveData
import app.entity.ProfileEntity
import com.zenrarix.android.data.api.API
import com.zenrarix.android.data.db.dao.ProfileDao

class ProfileRepository(private val api: API, private val profileDao: ProfileDao) {
    /**
     * Each read calls profileDao.get() again, so no LiveData instance is kept here.
     */
    val profile: LiveData<ProfileEntity?>
        get() {
            return profileDao.get()
        }
}

package app.data.repository

import androidx.lifecycle.LiveData
import app.entity.Profile2
import com.zenrarix.android.data.api.API
import com.zenrarix.android.data.db.dao.ProfileDao

class ProfileRepository(private val api: API, private val profileDao: ProfileDao) {
    /**
     * Calls the DAO on every access instead of storing the result.
     */
    val profile: LiveData<Profile2?>
        get() {
            return profileDao.get()
        }
}

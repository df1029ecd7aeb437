/*
 * Holds an API and a VideoDao but exposes no methods.
 */
package app.data.repository

import com.zenrarix.android.data.api.API
import com.zenrarix.android.data.db.dao.VideoDao

class VideoRepository(private val api: API, private val videoDao: VideoDao) {
}

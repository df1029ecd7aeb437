/*
 * Builds image URLs that pick a size folder from the screen width, and loads them into ImageViews
 * with Glide, falling back to a default image on error. The width comes from
 * DeviceInfo.getWidthPixels, which returns 720 on non-TV devices, so only TVs reach the other
 * folders. Each load function calls its matching build function, and its error URL is always
 * baseUrl/gid/defaultName, with no size folder.
 */
package app.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ViewTarget

object ImageLoader {

    // Picks the image variant folder that matches the screen width.
    fun buildUrl(context: Context, baseUrl: String, gid: Int, filename: String): Uri? {
        // Example: a TV 1280 pixels wide passes the 480 to 1024 branches and gets
        // baseUrl/gid/1280/filename, while a phone (720) gets the 768 folder.
        val screenWidth = DeviceInfo.getWidthPixels(context)
        // Branches are tested in ascending order, so each width goes to the smallest folder that
        // is not below it; a width equal to a bound, such as 640, lands in that folder.
        val uri = when {
            // appendPath encodes each segment, so a filename containing "/" becomes %2F instead of
            // adding a folder.
            screenWidth <= 480 -> Uri.parse(baseUrl).buildUpon().appendPath(gid.toString())
                .appendPath("480").appendPath(filename).build()
            screenWidth <= 640 -> Uri.parse(baseUrl).buildUpon().appendPath(gid.toString())
                .appendPath("640").appendPath(filename).build()
            screenWidth <= 768 -> Uri.parse(baseUrl).buildUpon().appendPath(gid.toString())
                .appendPath("768").appendPath(filename).build()
            screenWidth <= 1024 -> Uri.parse(baseUrl).buildUpon().appendPath(gid.toString())
                .appendPath("1024").appendPath(filename).build()
            screenWidth <= 1280 -> Uri.parse(baseUrl).buildUpon().appendPath(gid.toString())
                .appendPath("1280").appendPath(filename).build()
            screenWidth <= 1536 -> Uri.parse(baseUrl).buildUpon().appendPath(gid.toString())
                .appendPath("1536").appendPath(filename).build()
            screenWidth <= 1600 -> Uri.parse(baseUrl).buildUpon().appendPath(gid.toString())
                .appendPath("1600").appendPath(filename).build()
            // Widths above 1920 fall to the else branch, which drops both gid and the size folder,
            // giving baseUrl/filename.
            screenWidth <= 1920 -> Uri.parse(baseUrl).buildUpon().appendPath(gid.toString())
                .appendPath("1920").appendPath(filename).build()
            else -> Uri.parse(baseUrl).buildUpon().appendPath(filename).build()
        }

        // A no-op, since DebugLog discards its input.
        DebugLog.info("AppImageManager", "getUrl $uri")
        return uri
    }

    /**
     * Uses the same width thresholds as buildUrl, with directory inserted between gid and the size
     * folder, for example baseUrl/gid/directory/768/filename on a phone.
     */
    fun buildUrlInDirectory(
        context: Context,
        baseUrl: String,
        gid: Int,
        directory: String,
        filename: String
    ): Uri? {
        val screenWidth = DeviceInfo.getWidthPixels(context)
        val uri = when {
            screenWidth <= 480 -> Uri.parse(baseUrl).buildUpon().appendPath(gid.toString())
                .appendPath(directory).appendPath("480").appendPath(filename).build()
            screenWidth <= 640 -> Uri.parse(baseUrl).buildUpon().appendPath(gid.toString())
                .appendPath(directory).appendPath("640").appendPath(filename).build()
            screenWidth <= 768 -> Uri.parse(baseUrl).buildUpon().appendPath(gid.toString())
                .appendPath(directory).appendPath("768").appendPath(filename).build()
            screenWidth <= 1024 -> Uri.parse(baseUrl).buildUpon().appendPath(gid.toString())
                .appendPath(directory).appendPath("1024").appendPath(filename).build()
            screenWidth <= 1280 -> Uri.parse(baseUrl).buildUpon().appendPath(gid.toString())
                .appendPath(directory).appendPath("1280").appendPath(filename).build()
            screenWidth <= 1536 -> Uri.parse(baseUrl).buildUpon().appendPath(gid.toString())
                .appendPath(directory).appendPath("1536").appendPath(filename).build()
            screenWidth <= 1600 -> Uri.parse(baseUrl).buildUpon().appendPath(gid.toString())
                .appendPath(directory).appendPath("1600").appendPath(filename).build()
            // Above 1920 the directory is dropped as well, leaving baseUrl/filename.
            screenWidth <= 1920 -> Uri.parse(baseUrl).buildUpon().appendPath(gid.toString())
                .appendPath(directory).appendPath("1920").appendPath(filename).build()
            else -> Uri.parse(baseUrl).buildUpon().appendPath(filename).build()
        }

        DebugLog.info("AppImageManager", "getUrl $uri")
        return uri
    }

    /**
     * The image is center-cropped, and the returned ViewTarget lets callers keep or clear the
     * request.
     */
    fun loadImage(
        context: Context,
        holder: ImageView,
        baseUrl: String,
        gid: Int,
        filename: String,
        defaultName: String,
    ): ViewTarget<ImageView, Drawable> {
        return Glide.with(context)
            .load(
                buildUrl(
                    context,
                    baseUrl,
                    gid,
                    filename
                )
            )
            .centerCrop().error(
                Uri.parse(
                    baseUrl
                ).buildUpon()
                    .appendPath(gid.toString())
                    .appendPath(defaultName)
                    .build()
            )
            .into(holder)
    }

    /**
     * Differs from loadImage: there is no centerCrop and no return value, and the error image path
     * baseUrl/gid/default does not include directory.
     */
    fun loadImageInDirectory(
        context: Context,
        imageHolder: ImageView,
        baseUrl: String,
        gid: Int,
        directory: String,
        filename: String,
        default: String
    ) {
        // Glide.with(context) ties the request to that context's lifecycle.
        Glide.with(context)
            .load(
                buildUrlInDirectory(
                    context,
                    baseUrl,
                    gid,
                    directory,
                    filename
                )
            )
            .error(
                Uri.parse(baseUrl)
                    .buildUpon().appendPath(gid.toString()).appendPath(default).build()
            )
            .into(imageHolder)
    }
}

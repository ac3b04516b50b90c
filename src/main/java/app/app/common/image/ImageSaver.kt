/*
 * Writes a bitmap as a JPEG into the shared image collection through MediaStore, using
 * MyApplication's context, so callers need no Activity.
 */
package app.app.common.image

import android.content.ContentValues
import android.graphics.Bitmap
import android.provider.MediaStore
import com.torverel.gq.base.MyApplication

/**
 * Saves pictures to the gallery.
 */
object ImageSaver {

    fun save(bitmap: Bitmap) {
        val resolver = MyApplication.mappContext.contentResolver
        val values = ContentValues()
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "share_${System.currentTimeMillis()}.jpg")
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        // When the insert returns null the method returns quietly and nothing is written.
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return
        resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
    }
}

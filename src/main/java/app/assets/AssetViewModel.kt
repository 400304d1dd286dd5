/*
 * Reads an asset file as UTF-8 text on the IO dispatcher and publishes the text through the result
 * LiveData from a viewModelScope coroutine. The result is null when the asset cannot be opened or
 * read, or when it is empty.
 */
package app.assets

import android.content.res.AssetManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException

class AssetViewModel : ViewModel() {

    val result = MutableLiveData<String?>()

    fun loadAsset(assetManager: AssetManager, file:String) {
        viewModelScope.launch {
            val content = withContext(Dispatchers.IO) {
                readAssetFile(assetManager, file)
            }
            result.value = content
        }
    }

    private fun readAssetFile(assetManager: AssetManager, fileName: String): String? {
        val inputStream = try {
            assetManager.open(fileName)
        } catch (ex: IOException) {
            // If the open fails, for example because the asset does not exist, null is returned
            // and there is no stream to close.
            return null
        }

        val text = try {
            val buffer = ByteArray(inputStream.available())
            val length = inputStream.read(buffer)
            // A read of 0 or -1 bytes gives null, not an empty string.
            if (length > 0) String(buffer, Charsets.UTF_8) else null
        } catch (ex: IOException) {
            null
        }

        // Close runs after both a successful read and a failed read. A close error is ignored, so
        // text that was already read is still returned.
        try {
            inputStream.close()
        } catch (ignored: IOException) {
        }
        return text
    }
}

package app.about

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.assets.AssetViewModel
import app.utils.AppVersion
import com.minolor.laclock.R

/**
 * Dialog with the version line of the app, followed by the about text once it is read from the
 * assets.
 */
class AboutDialog {

    fun show(activity: FragmentActivity): AlertDialog {
        val versionLine = AppVersion.fromContext(activity)?.describe() ?: ""
        val dialog = AlertDialog.Builder(activity)
            .setTitle(R.string.app_name)
            .setMessage(versionLine)
            .setPositiveButton(android.R.string.ok, null)
            .show()
        // The text is read in the activity's AssetViewModel; the observer goes with the dialog.
        val assetViewModel = ViewModelProvider(activity)[AssetViewModel::class.java]
        val observer = Observer<String?> { text ->
            if (text != null) {
                dialog.setMessage("$versionLine\n\n$text")
            }
        }
        assetViewModel.result.observe(activity, observer)
        dialog.setOnDismissListener { assetViewModel.result.removeObserver(observer) }
        assetViewModel.loadAsset(activity.assets, ABOUT_FILE)
        return dialog
    }

    companion object {
        const val ABOUT_FILE = "about.txt"
    }
}

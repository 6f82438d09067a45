/*
 * Opens the system visual media picker on its Photos tab as soon as the activity is created. It
 * then hands the picked item's Uri back to the caller as the data of the result Intent and
 * finishes. When nothing is picked, the contract yields a null Uri, which is still returned with
 * RESULT_OK.
 */
package com.instabug.common.photopicker

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.ext.SdkExtensions
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.instabug.library._InstabugActivity
import com.instabug.library.util.StatusBarUtils

class PhotoPickerActivity : ComponentActivity(), _InstabugActivity {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarForDialog(this)

        val picker = registerForActivityResult(
            ActivityResultContracts.PickVisualMedia(), ::onUriReady
        )

        // The picker's own limit query is only called on Android 13 and later, or on R with SDK
        // extension level 2 or higher; every other device falls back to Integer.MAX_VALUE.
        val maxItems =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && SdkExtensions.getExtensionVersion(
                    Build.VERSION_CODES.R
                ) >= 2)
            ) MediaStore.getPickImagesMaxLimit() else Integer.MAX_VALUE
        picker.launch(
            PickVisualMediaRequest(
                maxItems = maxItems,
                defaultTab = ActivityResultContracts.PickVisualMedia.DefaultTab.PhotosTab
            ), null
        )
    }

    private fun onUriReady(uri: Uri?) {
        val resultIntent = Intent().setData(uri)
        setResult(RESULT_OK, resultIntent)
        finish()
    }
}

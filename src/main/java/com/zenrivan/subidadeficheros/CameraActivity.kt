package com.zenrivan.subidadeficheros

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File

/**
 * Takes a photo of a document side into the file given as MediaStore.EXTRA_OUTPUT (a File),
 * through the device's camera, and answers with the camera's result.
 */
class CameraActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val fichero = intent.getSerializableExtra(MediaStore.EXTRA_OUTPUT) as File
            val camara = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            camara.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "$packageName.provider", fichero))
            camara.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            startActivityForResult(camara, CAPTURA)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        setResult(resultCode)
        finish()
    }

    companion object {
        private const val CAPTURA = 1
    }
}

package com.pribezo.chebaobaoinstaller.view.install

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.hardware.Camera
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.SurfaceHolder
import android.view.SurfaceView
import com.google.zxing.BinaryBitmap
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader

/**
 * Shows the camera preview and decodes each preview frame (NV21) as a QR code. The first code
 * found is returned with "result_type" 1 and its text in "result_string"; MainInstallFragment
 * reads them.
 */
@Suppress("DEPRECATION")
class ScanActivity : AppCompatActivity(), SurfaceHolder.Callback, Camera.PreviewCallback {

    // Open between onResume and onPause.
    var camera: Camera? = null
        private set

    private var surfaceHolder: SurfaceHolder? = null

    private val reader = QRCodeReader()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val surfaceView = SurfaceView(this)
        surfaceView.holder.addCallback(this)
        setContentView(surfaceView)
    }

    override fun onResume() {
        super.onResume()
        openCamera()
    }

    override fun onPause() {
        releaseCamera()
        super.onPause()
    }

    override fun onDestroy() {
        releaseCamera()
        super.onDestroy()
    }

    private fun openCamera() {
        if (camera != null) {
            return
        }
        val cam = try {
            Camera.open()
        } catch (e: RuntimeException) {
            null
        }
        if (cam == null) {
            // No back camera, or it is in use: nothing to scan with.
            finish()
            return
        }
        camera = cam
        cam.setDisplayOrientation(if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) 90 else 0)
        val parameters = cam.parameters
        if (parameters.supportedFocusModes?.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE) == true) {
            parameters.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
            cam.parameters = parameters
        }
        // The preview may start before the surface exists; surfaceCreated attaches it then.
        surfaceHolder?.let { cam.setPreviewDisplay(it) }
        cam.setPreviewCallback(this)
        cam.startPreview()
    }

    private fun releaseCamera() {
        camera?.apply {
            setPreviewCallback(null)
            stopPreview()
            release()
        }
        camera = null
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        surfaceHolder = holder
        camera?.setPreviewDisplay(holder)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        surfaceHolder = null
    }

    override fun onPreviewFrame(data: ByteArray?, cam: Camera?) {
        val size = camera?.parameters?.previewSize ?: return
        if (data == null) {
            return
        }
        val source = PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false)
        val text = try {
            reader.decode(BinaryBitmap(HybridBinarizer(source))).text
        } catch (e: ReaderException) {
            // No QR code in this frame: wait for the next one.
            null
        } finally {
            reader.reset()
        }
        if (text != null) {
            releaseCamera()
            setResult(Activity.RESULT_OK, Intent().putExtra("result_type", 1).putExtra("result_string", text))
            finish()
        }
    }
}

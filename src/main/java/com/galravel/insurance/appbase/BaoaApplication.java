/*
 * Runs once at process start. It builds a Fresco pipeline configuration with the buffer memory
 * chunk type, the Java transcoder and its own decoder, starts Fresco with it, and then initializes
 * AppManager.
 */
package com.galravel.insurance.appbase;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.bitmaps.SimpleBitmapReleaser;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;

public class BaoaApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Fresco stays off native code; images are decoded by BitmapFactory
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                .setImageDecoder((encodedImage, length, qualityInfo, options) -> {
                    // Decodes the whole stream at its own size; the length and options arguments
                    // are not used, so nothing here downsamples or decodes a region.
                    Bitmap bitmap = BitmapFactory.decodeStream(encodedImage.getInputStream());
                    // A stream that BitmapFactory cannot read gives a null bitmap, which is passed
                    // on as a null result instead of being wrapped; the rotation angle travels
                    // with the image so it can be shown upright.
                    return bitmap == null ? null : new CloseableStaticBitmap(bitmap,
                            SimpleBitmapReleaser.getInstance(), qualityInfo, encodedImage.getRotationAngle());
                })
                .experiment().setNativeCodeDisabled(true)
                .build();
        // Fresco must be initialized before any drawee view is inflated, so this runs in onCreate
        // ahead of other startup work.
        Fresco.initialize(this, config);
        AppManager.instance.init(this);
    }
}

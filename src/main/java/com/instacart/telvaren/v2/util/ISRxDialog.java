/*
 * Shows a confirm-or-decline dialog with an image preview and reports the user's choice as a
 * Flowable. The preview request is queued as soon as the method runs. The dialog itself is built
 * and shown only when the Flowable is subscribed, on the main thread. Each outcome emits one
 * Boolean and then completes.
 */
package com.instacart.telvaren.v2.util;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import coil.Coil;
import coil.ImageLoader;
import coil.request.CachePolicy;
import coil.request.ImageRequest;

import com.instacart.telvaren.R;
import com.instacart.shopper.BaseActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;

@Deprecated
@SuppressWarnings("ALL")
public final class ISRxDialog {

    /**
     * Show a image preview popup.
     *
     * @param activity            Activity to show the dialog | NonNull
     * @param imageUri            URI of the image | NonNull
     * @param confirmButtonStringId String id of the positive button | NonNull
     * @param declineButtonStringId String id of the negative button | NonNull
     * @return Flowable that emits the user action
     */
    @Deprecated
    public static Flowable<Boolean> createRxDialogImagePreview(
            BaseActivity activity,
            Uri imageUri,
            int confirmButtonStringId,
            int declineButtonStringId) {
        final LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated once per call and attached to the dialog at subscription, so the image target
        // already exists when the preview loads.
        final View popupView = inflater.inflate(R.layout.popup_send_photo, null, false);
        final ImageView imageView = popupView.findViewById(R.id.popup_send_photo_imageview);

        // load image preview using coil
        ImageLoader imageLoader = Coil.imageLoader(activity);
        final int previewSize = activity.getResources().getDimensionPixelSize(R.dimen.is_photoPopup_previewSize);
        // The preview is limited to a square of the preview dimension and bypasses the memory
        // cache, so it is never served from an in-memory copy.
        ImageRequest request = new ImageRequest.Builder(activity)
                .data(imageUri)
                .target(imageView)
                .size(previewSize, previewSize)
                .memoryCachePolicy(CachePolicy.DISABLED)
                .build();
        imageLoader.enqueue(request);

        // Only one choice is emitted before completion, so keeping the latest value is enough as a
        // backpressure strategy.
        return Flowable.<Boolean>create(emitter -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(activity.getString(R.string.text_send_photo_ques));
            builder.setView(popupView);
            builder.setPositiveButton(confirmButtonStringId, (dialog, which) -> {
                emitter.onNext(true);
                emitter.onComplete();
            });
            builder.setNegativeButton(declineButtonStringId, (dialog, which) -> {
                emitter.onNext(false);
                emitter.onComplete();
            });
            // Pressing back or tapping outside the dialog counts as a decline.
            builder.setOnCancelListener(cancelledDialog -> {
                emitter.onNext(false);
                emitter.onComplete();
            });
            AlertDialog dialog = builder.create();
            // Disposing the subscription dismisses the dialog, so it does not outlive its
            // subscriber.
            emitter.setCancellable(dialog::dismiss);
            dialog.show();
        }, BackpressureStrategy.LATEST).subscribeOn(AndroidSchedulers.mainThread());
    }
}

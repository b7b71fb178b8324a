/*
 * Callbacks for a screen that updates cars and uploads a photo: progress, refreshed list, messages
 * and the uploaded photo's URL.
 */
package app.view;

import app.base.BaseView;

public interface CarBindView2 extends BaseView {
    void showProgress();

    void hideProgress();

    void onCarsUpdated();

    void showMessage(String message);

    void onPhotoUploaded(String url);
}

package com.pelsanix.maps.views;

/** The map screen as the sliding detail panel drives it. */
public interface ContainerView {
    void changeButtonState(boolean active);
    void changeToolbarColor(int colorID);
    float getImageCurrentYPos();
    void hideFloatingButton();
    void showFloatingButton();
    void hideImage();
    void showImage();
    void hideToolbar();
    void showToolbar();
    void selectedHeader();
    void unselectedHeader();
    void setFloatingButtonPosY(int posY);
    void setImageToTop(int pixels);
    void setToolbarTitle(boolean selectDetail);
    void translateImageView(float distance);
}

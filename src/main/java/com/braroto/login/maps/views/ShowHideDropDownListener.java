package com.braroto.login.maps.views;

/** Told when the office finder's suggestion list opens or closes. */
public interface ShowHideDropDownListener {
    void onShowDropDown();

    void onHideDropDown();
}

package com.meldanex.utils;

/** The steps' buttons as the host screen of a profile change (or the welcome carousel) handles them. */
public interface ModificacionPerfilClickListener {
    void buttonNextClick();

    void buttonPreviousClick();

    void buttonJumpClick();

    void buttonHelpClick();
}

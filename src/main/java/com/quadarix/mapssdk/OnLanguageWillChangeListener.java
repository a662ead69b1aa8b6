package com.quadarix.mapssdk;

interface OnLanguageWillChangeListener {
    void onLanguageWillChange(String oldLanguage, String newLanguage);
}

package com.quadarix.mapssdk;

interface OnLanguageDidChangeListener {
    void onLanguageDidChange(String newLanguage, String oldLanguage);
}

package com.oblevex.justinmobile.obscured;

public interface BaseListener {
}

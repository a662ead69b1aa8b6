package com.oblevex.justinmobile.obscured;

public class EmptyHolder {
}

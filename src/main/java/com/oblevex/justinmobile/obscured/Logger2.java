package com.oblevex.justinmobile.obscured;

/**
 * Implements the Resource2 marker but declares no members itself.
 */
public class Logger2 implements Resource2 {
}

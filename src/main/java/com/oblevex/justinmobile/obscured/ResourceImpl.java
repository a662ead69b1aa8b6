/*
 * A Resource2 implementation with no members of its own.
 */
package com.oblevex.justinmobile.obscured;

public class ResourceImpl implements Resource2 {
}

/*
 * Class with no members besides the implicit no-argument constructor.
 */
package com.oblevex.justinmobile.obscured;

public class ReservedNode {
}

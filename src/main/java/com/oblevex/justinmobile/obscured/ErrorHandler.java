/*
 * A Stateful type that receives SecureException reports through handleError, parameterised by a
 * StatefulTask type.
 */
package com.oblevex.justinmobile.obscured;

public interface ErrorHandler<C extends StatefulTask> extends Stateful { 
	void handleError(final SecureException exception);
}

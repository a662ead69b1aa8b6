/*
 * A Stateful type that can connect, throwing any exception on failure, parameterised by a
 * StatefulTask type.
 */
package com.oblevex.justinmobile.obscured;

public interface Connectable2<C extends StatefulTask> extends Stateful {
	void connect() throws Exception;
}

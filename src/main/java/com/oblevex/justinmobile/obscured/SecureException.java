/*
 * An exception that carries the kind of error, the event that raised it and the StatefulTask it
 * happened in, besides its message and cause. ErrorHandler.handleError receives it in this form.
 */
package com.oblevex.justinmobile.obscured;

public class SecureException extends Exception {
       
	private static final long serialVersionUID = 4362053831847081229L;
	
	private StateType errorType;
         private EventType errorSource;
         private StatefulTask errorContext ;
         
         public SecureException(StateType errorType, EventType errorSource,
                   Exception cause, String message, StatefulTask ctx)
         {
                   super(message, cause);
                   this.errorType = errorType;
                   this.errorSource = errorSource;
                   this.errorContext = ctx;
         }
         
         public final StateType getErrorType()
         {
                   return errorType;
         }
         
         public final EventType getErrorSource()
         {
                   return errorSource;
         }
         
         /**
          * Casts the stored task to whatever type the caller expects. A mismatch surfaces as
          * ClassCastException at the caller's assignment, not inside this method.
          */
         @SuppressWarnings("unchecked")
         public final <C extends StatefulTask> C getErrorContext()
         {
                   return (C) errorContext;
         }
}

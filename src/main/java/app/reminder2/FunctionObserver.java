/*
 * Adapts a Kotlin one-argument function to a LiveData Observer and forwards each onChanged value
 * to it. Equality and hashing use the wrapped function, so two wrappers of the same function
 * compare equal and hash alike.
 */
package app.reminder2;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

final class FunctionObserver implements Observer, FunctionAdapter {
   private final Function1 function;

   FunctionObserver(Function1 function) {
      // Throws at once on a null function, so the delegate used by hashCode is never null.
      Intrinsics.checkNotNullParameter(function, "function");
      this.function = function;
   }

   @Override
   public final Function getFunctionDelegate() {
      return this.function;
   }

   @Override
   public final void onChanged(Object value) {
      this.function.invoke(value);
   }

   /**
    * Equal only to another Observer that is also a FunctionAdapter wrapping an equal function.
    */
   @Override
   public final boolean equals(Object other) {
      boolean defaultResult = false;
      boolean result = defaultResult;
      if (other instanceof Observer) {
         result = defaultResult;
         if (other instanceof FunctionAdapter) {
            result = Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
         }
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return this.getFunctionDelegate().hashCode();
   }
}

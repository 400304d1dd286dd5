package app.reminder2;

import lang.FunctionBase;

import functions.UnaryFunction;

import support.FunctionHolder;
import support.NullChecks;

import androidx.lifecycle.Observer;

/**
 * Wraps a function as a LiveData Observer, passing each value straight to it.
 */
final class FunctionObserver implements Observer, FunctionHolder {
   private final UnaryFunction function;

   FunctionObserver(UnaryFunction function) {
      NullChecks.requireParameter(function, "function");
      this.function = function;
   }

   @Override
   public final FunctionBase getFunction() {
      return this.function;
   }

   @Override
   public final void onChanged(Object value) {
      this.function.call(value);
   }

   /**
    * Two wrappers around the same function are equal, and hashCode uses the same function, so the
    * two stay consistent.
    */
   @Override
   public final boolean equals(Object other) {
      boolean defaultResult = false;
      boolean result = defaultResult;
      if (other instanceof Observer) {
         result = defaultResult;
         if (other instanceof FunctionHolder) {
            result = NullChecks.areEqual(this.getFunction(), ((FunctionHolder)other).getFunction());
         }
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return this.getFunction().hashCode();
   }
}

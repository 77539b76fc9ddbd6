/*
 * Runnable that keeps only its enclosing ImmersiveInit$1$2, so the native run can reach that
 * listener's val$a and val$decor.
 */
package com.ralnoza;

import androidoyunclub._4;

class ImmersiveInit$1$2$1 implements Runnable {
    final ImmersiveInit$1$2 this$2;

    static {
        _4.register(18, ImmersiveInit$1$2$1.class);
    }

    ImmersiveInit$1$2$1(final ImmersiveInit$1$2 this$2) {
        this.this$2 = this$2;
    }

    @Override // java.lang.Runnable
    public void run() {
        ImmersiveInit.apply(this$2.val$a);
    }
}

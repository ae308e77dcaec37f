// Stand-in for the SmsVerifyCatcher library's listener (no registry here serves it).
package com.stfalcon.smsverifycatcher;

public interface OnSmsCatchListener<T> {
    void onSmsCatch(T message);
}

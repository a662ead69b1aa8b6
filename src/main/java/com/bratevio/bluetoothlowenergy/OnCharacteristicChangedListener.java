package com.bratevio.bluetoothlowenergy;

/** Receives a characteristic's new value: parsed first, then handed on when not null. */
public interface OnCharacteristicChangedListener<T> {
    T parseContent(byte[] value);

    void characteristicChangedTo(T value);
}

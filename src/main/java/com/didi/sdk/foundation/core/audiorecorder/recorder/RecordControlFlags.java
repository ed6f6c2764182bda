/*
 * Packs independent on/off control bits into one int. Each public set, clear or test method passes
 * a single power-of-two mask to setFlags, clearFlags or hasFlags, so changing one bit never
 * touches another. A new instance starts with every bit clear.
 */
package com.didi.sdk.foundation.core.audiorecorder.recorder;

/**
 * 控制flag
 */
public class RecordControlFlags {
    /**
     * An int field defaults to 0, so every test returns false until its setter is called.
     */
    private int flags;
    private static final String MODULE_NAME = "audio_record_control_module";

    /**
     * Each mask has exactly one bit: 0x10 is 16 and 0x80 is 128, so no two masks overlap.
     */
    private static final int FLAG_1 = 0x00000001;
    private static final int FLAG_2 = 0x00000002;
    private static final int FLAG_4 = 0x00000004;
    private static final int FLAG_8 = 0x00000008;
    private static final int FLAG_16 = 0x00000010;
    private static final int FLAG_32 = 0x00000020;
    private static final int FLAG_64 = 0x00000040;
    private static final int FLAG_128 = 0x00000080;

    public void setFlag2() {
        setFlags(FLAG_2);
    }

    public boolean isFlag2() {
        return hasFlags(FLAG_2);
    }

    public void setFlag4() {
        setFlags(FLAG_4);
    }

    public void clearFlag4() {
        clearFlags(FLAG_4);
    }

    public boolean isFlag4() {
        return hasFlags(FLAG_4);
    }

    public void setFlag8() {
        setFlags(FLAG_8);
    }

    public void clearFlag8() {
        clearFlags(FLAG_8);
    }

    public boolean isFlag8() {
        return hasFlags(FLAG_8);
    }

    public void setFlag16() {
        setFlags(FLAG_16);
    }

    public void clearFlag16() {
        clearFlags(FLAG_16);
    }

    public boolean isFlag16() {
        return hasFlags(FLAG_16);
    }

    public void setFlag32() {
        setFlags(FLAG_32);
    }

    public void clearFlag32() {
        clearFlags(FLAG_32);
    }

    public boolean isFlag32() {
        return hasFlags(FLAG_32);
    }

    public void setFlag64() {
        setFlags(FLAG_64);
    }

    public void clearFlag64() {
        clearFlags(FLAG_64);
    }

    public boolean isFlag64() {
        return hasFlags(FLAG_64);
    }

    public void setFlag128() {
        setFlags(FLAG_128);
    }

    public void clearFlag128() {
        clearFlags(FLAG_128);
    }

    public boolean isFlag128() {
        return hasFlags(FLAG_128);
    }

    private void setFlags(int flag) {
        // OR turns the bit on and leaves the others as they are; setting it twice has no further
        // effect.
        flags |= flag;
    }

    private void clearFlags(int flag) {
        // AND with the complement clears only the given bit, e.g. 0b1100 cleared with 4 becomes
        // 0b1000.
        flags &= ~flag;
    }

    private boolean hasFlags(int flag) {
        // With a single-bit mask, the AND is nonzero exactly when that bit is set.
        return (flag & flags) != 0;
    }
}

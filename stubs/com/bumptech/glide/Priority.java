// Small working replacement for Glide's request priority.
package com.bumptech.glide;

public enum Priority {
    IMMEDIATE,
    LOW
}

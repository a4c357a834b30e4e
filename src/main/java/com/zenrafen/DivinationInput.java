package com.zenrafen;

import java.io.Serializable;

// marker class for divination input. so serialization available.
public interface DivinationInput extends Serializable {
}

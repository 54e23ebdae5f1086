package com.jalnorio.readpen;

public final class R {
}

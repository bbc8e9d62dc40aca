package com.ralvenix.varietree.event;

public class ModEventHandler {
}

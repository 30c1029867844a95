// Plain stand-in for the OPPO/HeyTap push SDK (a push service, not rebuilt): the base services and
// message types the app's services use. No push service runs, so nothing is ever delivered.
package com.heytap.mcssdk.mode;

public class CommandMessage {
}

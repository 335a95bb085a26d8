// Stand-in for AndEngine (not AndEngine's code): keeps the sounds made; there is no audio output.
package org.anddev.andengine.audio.sound;

import java.util.ArrayList;

public class SoundManager extends ArrayList<Sound> {
}

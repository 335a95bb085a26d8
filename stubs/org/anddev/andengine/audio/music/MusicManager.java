// Stand-in for AndEngine (not AndEngine's code): keeps the music made; there is no audio output.
package org.anddev.andengine.audio.music;

import java.util.ArrayList;

/**
 * Only a list here; AndEngine's manager also sets volume and releases its music.
 */
public class MusicManager extends ArrayList<Music> {
}

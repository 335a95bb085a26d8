// Stand-in for AndEngine (not AndEngine's code): what a new particle would start with.
package org.anddev.andengine.entity.particle.initializer;

public interface IParticleInitializer {
}

// Stand-in for AndEngine (not AndEngine's code): how a particle would change over its life.
package org.anddev.andengine.entity.particle.modifier;

public interface IParticleModifier {
}

// Stand-in for Bloom (no registry serves it): a no-op particle effect with only the members this
// app calls; it draws nothing and reports begin and end to the listener.
package me.samlss.bloom.shape.distributor;

/** Would give the particles a star shape. */
public class StarShapeDistributor {
}

// Stand-in for Mojang's Axis: a rotation axis that makes JOML quaternions.
package com.mojang.math;

import org.joml.Quaternionf;

@FunctionalInterface
public interface Axis {
    /** YP, the positive y axis */
    Axis f_252436_ = angle -> new Quaternionf().rotationY(angle);

    /** rotation, in radians */
    Quaternionf rotation(float radians);

    /** rotationDegrees */
    default Quaternionf m_252977_(float degrees) {
        return rotation(degrees * ((float) Math.PI / 180F));
    }
}

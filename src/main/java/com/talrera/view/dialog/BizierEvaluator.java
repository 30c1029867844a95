/*
 * Animator evaluator that moves a point along a quadratic Bezier curve from the start point to the
 * end point, bent toward one fixed control point.
 */
package com.talrera.view.dialog;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

/**
 * <p>
 * 说明：经过一个控制点的二次贝塞尔曲线
 */
public class BizierEvaluator implements TypeEvaluator<PointF> {

    private PointF controlPoint;

    public BizierEvaluator(PointF controlPoint) {
        this.controlPoint = controlPoint;
    }

    @Override
    public PointF evaluate(float time, PointF startPoint, PointF endPoint) {
        // B(t) = (1-t)²P0 + 2t(1-t)C + t²P1, truncated to int. Example: with start (0,0), control
        // (100,0), end (100,100) and t = 0.5, x = 0 + 50 + 25 = 75 and y = 0 + 0 + 25 = 25.
        int x = (int) (((1 - time) * (1 - time) * startPoint.x) + 2 * time * (1 - time) * controlPoint.x + time * time * endPoint.x);
        int y = (int) (((1 - time) * (1 - time) * startPoint.y) + 2 * time * (1 - time) * controlPoint.y + time * time * endPoint.y);
        return new PointF(x, y);
    }

}

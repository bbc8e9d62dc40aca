// Stand-in for Mojang DataFixerUpper's Products: the fields gathered so far, applied to a constructor.
package com.mojang.datafixers;

import com.mojang.datafixers.util.Function3;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.BiFunction;

public interface Products {
    final class P2<O, T1, T2> {
        private final RecordCodecBuilder<O, T1> t1;
        private final RecordCodecBuilder<O, T2> t2;

        public P2(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2) {
            this.t1 = t1;
            this.t2 = t2;
        }

        public <T3> P3<O, T1, T2, T3> and(RecordCodecBuilder<O, T3> t3) {
            return new P3<>(this, t3);
        }

        /**
         * The instance argument is ignored and the fields are read straight from the JSON object,
         * whereas DataFixerUpper's apply builds the record through that instance.
         */
        public RecordCodecBuilder<O, O> apply(RecordCodecBuilder.Instance<O> instance, BiFunction<T1, T2, O> function) {
            return new RecordCodecBuilder<>(object -> function.apply(t1.read(object), t2.read(object)));
        }
    }

    final class P3<O, T1, T2, T3> {
        private final P2<O, T1, T2> p2;
        private final RecordCodecBuilder<O, T3> t3;

        P3(P2<O, T1, T2> p2, RecordCodecBuilder<O, T3> t3) {
            this.p2 = p2;
            this.t3 = t3;
        }

        public RecordCodecBuilder<O, O> apply(RecordCodecBuilder.Instance<O> instance, Function3<T1, T2, T3, O> function) {
            return new RecordCodecBuilder<>(object -> function.apply(p2.t1.read(object), p2.t2.read(object), t3.read(object)));
        }
    }
}

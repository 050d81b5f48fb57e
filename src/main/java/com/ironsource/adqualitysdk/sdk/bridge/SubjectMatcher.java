/*
 * Decides whether a Subject qualifies by applying an optional type test and then an optional
 * FieldInfo action, which is evaluated with the subject prepended to the arguments. MatcherBuilder
 * fills one SubjectMatcher in place, and build returns that same instance, so builder calls made
 * after build still change it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

public final class SubjectMatcher {
    private TypeCheck typeCheck;
    private FieldInfo action;

    public static final class MatcherBuilder {
        private SubjectMatcher matcher = new SubjectMatcher();

        public final MatcherBuilder instanceOf(final Class<?> type) {
            matcher.typeCheck = new InstanceMatcher(type);
            return this;
        }

        public final MatcherBuilder assignableTo(final Class<?> type) {
            matcher.typeCheck = new AssignableTypeMatcher(type);
            return this;
        }

        public final MatcherBuilder exactType(final Class<?> type) {
            matcher.typeCheck = new ExactTypeMatcher(type);
            return this;
        }

        public final MatcherBuilder withAction(final FieldInfo action) {
            matcher.action = action;
            return this;
        }

        public final SubjectMatcher build() {
            return matcher;
        }
    }

    static final class InstanceMatcher extends TypeCheck {
        InstanceMatcher(final Class<?> type) {
            super(type);
        }

        @Override
        final boolean matches(final Subject subject) {
            // Tests the runtime value rather than the reported type, so a null value does not
            // match.
            return getType().isInstance(subject.getValue());
        }
    }

    static final class ExactTypeMatcher extends TypeCheck {
        ExactTypeMatcher(final Class<?> type) {
            super(type);
        }

        @Override
        public final boolean matches(final Subject subject) {
            // Requires the class reported by getInfo to equal the configured class exactly; a
            // subclass fails here but can pass AssignableTypeMatcher.
            return getType().equals(subject.getInfo().getType());
        }
    }

    static final class AssignableTypeMatcher extends TypeCheck {
        AssignableTypeMatcher(final Class<?> type) {
            super(type);
        }

        @Override
        public final boolean matches(final Subject subject) {
            // With the configured type Object, a subject reported as String matches. With the
            // configured type String, a subject reported as Object does not.
            return getType().isAssignableFrom(subject.getInfo().getType());
        }
    }

    abstract static class TypeCheck {
        private Class<?> type;

        TypeCheck(final Class<?> type) {
            this.type = type;
        }

        final Class<?> getType() {
            return this.type;
        }

        abstract boolean matches(final Subject subject);

    }

    /**
     * The type check runs first and short-circuits. When neither part is set, every subject
     * matches. args is copied before the subject is inserted at index 0, so the caller's list is
     * not modified.
     */
    public final boolean matches(final Subject subject,
                                 final Bindings env,
                                 final WebBridge bridge,
                                 final List<Object> args) {
        if (typeCheck != null && !typeCheck.matches(subject)) {
            return false;
        } else if (action != null) {
            final List<Object> allArgs = new ArrayList<>(args);
            allArgs.add(0, subject);
            return action.evaluate(env, bridge, allArgs).isTrue();
        } else {
            return true;
        }
    }
}

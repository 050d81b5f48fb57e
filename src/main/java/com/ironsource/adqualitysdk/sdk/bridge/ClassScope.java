/*
 * Finds methods of a class by reflection using a MethodFilter's criteria, and resolves named
 * entries through a chain of scopes that each wrap an AdConfig and point to a parent. findMethod
 * and findMethods give the filter to a fresh MethodMatcher and gather candidate methods.
 * Candidates are the class's declared methods, or declared and public methods up the superclass
 * chain when the filter asks for superclasses. Methods that pass every test are kept. Single-name
 * lookups walk from this scope toward the root and stop at the first hit; list queries put this
 * scope's entries before its ancestors'.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ClassScope {

    /**
     * Source of this scope's tags, ads, creatives, options and key; the lookups below dereference
     * it, so it must be set.
     */
    private AdConfig members;
    /**
     * Enclosing scope, or null at the root; lookups recurse or loop through it.
     */
    private ClassScope parent;

    public ClassScope(AdConfig members, ClassScope parent) {
        this.members = members;
        this.parent = parent;
    }

    // collects declared and public methods of the class, and of up to depth superclasses if superClasses is set
    private static List collectMethods(Class clazz, boolean superClasses, int depth) {
        // Counts superclasses visited so far. With depth -1 the loop never reaches depth, so every
        // superclass up to the root is merged; with depth 0 none is.
        int i = 0;
        Method[] allMethods = new Method[0];
        if (clazz != null) {
            allMethods = Methods.merge(clazz.getDeclaredMethods(), clazz.getMethods());
            if (!superClasses) {
                return Arrays.asList(allMethods);
            }

            // Example: depth 1 on a class C extends B extends Object merges only B's methods and
            // stops before Object.
            for (Class sc = clazz.getSuperclass(); sc != null && i != depth; sc =
                    sc.getSuperclass(), i++) {
                // add the superclass's declared methods, then its public ones
                allMethods = Methods.merge(Methods.merge(allMethods, sc.getDeclaredMethods()), sc.getMethods());
            }
        }
        return Arrays.asList(allMethods);
    }

    /**
     * The filter must be non-null, since setCriteria reads its limit at once.
     */
    private static void collectMatchingMethods(Class c, MethodFilter filter, List matchedMethods) {
        MethodMatcher matcher = new MethodMatcher();
        matcher.setCriteria(filter);
        addMatchingMethods(c, matcher, matchedMethods);
    }

    static final class MethodMatcher {

        private MethodFilter criteria;
        // number of matching methods still to be skipped
        private int remaining;

        /**
         * Reloads the skip counter from the filter, so a matcher reused with new criteria starts
         * skipping afresh.
         */
        public final void setCriteria(MethodFilter criteria) {
            this.criteria = criteria;
            remaining = criteria.getLimit();
        }

        public final MethodFilter getCriteria() {
            return criteria;
        }

        /**
         * The remaining counter is touched only by methods that pass all tests, so the filter's
         * limit is a count of full matches to skip. Example: limit 2 with full matches A, B, C, D
         * rejects A and B, then accepts C and D, because the counter stays at 0 afterward.
         */
        public final boolean matches(Method method) {
            if (criteria == null) {
                return false;
            }
            // required modifiers
            if ((method.getModifiers() & criteria.getRequiredModifiers()) != criteria.getRequiredModifiers()) {
                return false;
            }
            //excluded modifiers
            if ((method.getModifiers() & criteria.getExcludedModifiers()) != 0) {
                return false;
            }
            // excluded return types
            if (criteria.getExcludedReturnTypes().contains(method.getReturnType())) {
                return false;
            }
            // A parameterCount of -1, the reset value, accepts any arity.
            Class[] paramTypes = method.getParameterTypes();
            // number of parameters
            if (criteria.getParameterCount() != -1 && criteria.getParameterCount() != paramTypes.length) {
                return false;
            }

            // A null list accepts any parameter types; a non-null list needs the same length and
            // the same classes by equals, with no subtype widening.
            List typesCriteria = criteria.getParameterTypes();
            if (typesCriteria != null) {
                // parameter types must match exactly and in order
                if (typesCriteria.size() != paramTypes.length) {
                    return false;
                }

                for (int i = 0; i < typesCriteria.size(); i++) {
                    if (!typesCriteria.get(i).equals(paramTypes[i])) {
                        return false;
                    }
                }
            }
            // check return type
            if (criteria.getReturnType() != null) {
                // exact match or assignable, depending on isExactReturnType
                if (!criteria.isExactReturnType() && !criteria.getReturnType()
                        .isAssignableFrom(method.getReturnType()) || criteria.isExactReturnType() &&
                        !method.getReturnType().equals(criteria.getReturnType())) {
                    return false;
                }
            }
            if (remaining == 0) {
                return true;
            }
            remaining--;
            return false;
        }

    }

    /**
     * With no criteria, or without superclass search, only getDeclaredMethods is scanned, so
     * inherited public methods are not candidates.
     */
    private static void addMatchingMethods(Class clazz, MethodMatcher matcher, List matchedMethods) {
        MethodFilter criteria = matcher.getCriteria();
        List methods = criteria != null && criteria.isSuperclasses()
                ? collectMethods(clazz, criteria.isSuperclasses(), criteria.getDepth())
                : Arrays.asList(clazz.getDeclaredMethods());
        for (int i = 0; i < methods.size(); i++) {
            Method m = (Method) methods.get(i);
            if (matcher.matches(m)) {
                matchedMethods.add(m);
            }
        }
    }

    /**
     * Returns the first kept method, which is the (limit + 1)th full match in scan order, or null
     * if there are fewer matches.
     */
    public static Method findMethod(Class clazz, MethodFilter criteria) {
        List matches = new ArrayList();
        collectMatchingMethods(clazz, criteria, matches);
        if (!matches.isEmpty()) {
            return (Method) matches.get(0);
        }
        return null;
    }

    /**
     * Returns every full match after the first limit ones; the list is empty when nothing passes.
     */
    public static List<Method> findMethods(Class clazz, MethodFilter criteria) {
        List<Method> matches = new ArrayList<>();
        collectMatchingMethods(clazz, criteria, matches);
        return matches;
    }

    /**
     * Tags of the nearest scope come first, followed by the ancestors' in order; duplicates are
     * kept.
     */
    public final List<String> getAllNames() {
        List<String> names = new ArrayList<>(members.getTags());
        if (parent != null) {
            names.addAll(parent.getAllNames());
        }
        return names;
    }

    public final ClassScope getParent() {
        return parent;
    }

    /**
     * The nearest scope that has the name wins, so a child entry shadows a parent's; returns null
     * if no scope in the chain has it.
     */
    public final FlagConfig findProperty(String name) {
        ClassScope current = this;
        do {
            FlagConfig prop = current.members.getCreatives().get(name);
            if (prop != null) {
                return prop;
            }
            current = current.parent;
        } while (current != null);
        return null;
    }

    // collect all properties including inherited
    public final List<AdData> getAllProperties() {
        List<AdData> adData =
                new ArrayList<>(members.getAds());
        if (parent != null) {
            adData.addAll(parent.getAllProperties());
        }
        return adData;
    }

    public final String getName() {
        return members.getKey();
    }

    /**
     * Same nearest-scope-wins walk as findProperty, but over the options map.
     */
    public final FieldInfo findField(String name) {
        ClassScope current = this;
        do {
            FieldInfo field = current.members.getOptions().get(name);
            if (field != null) {
                return field;
            }
            current = current.parent;
        } while (current != null);
        return null;
    }

    /**
     * Leaves members and parent null, so the lookup methods need the two-argument constructor's
     * state.
     */
    public ClassScope() {}
}

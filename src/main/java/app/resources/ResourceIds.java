/*
 * Holds two kinds of fixed data and no behaviour: int constants whose values run from 0 to 70, and
 * int arrays of larger ids, every array listed in ascending order. Nothing in the code ties a
 * constant to an array, so a constant is usable only as a position into an array longer than its
 * value. Equal values under different names say nothing about which id they reach. All fields are
 * static and final and the class declares no methods; it only supplies these values to other code.
 */
package app.resources;

/**
 * Attribute index constants and styleable attribute id arrays.
 */
public final class ResourceIds {
    public static final int resIndexA = 3;
    /**
     * The 0-suffixed capitals form one unbroken run from A0=11 up to Z0=36, and lowercase a1=37,
     * b1=39, c1=40 and d1=41 carry it on with no name for 38. These values are positions, so
     * adding or removing one id before a position moves every later id by one, and each constant
     * at or past that point would need the same shift.
     */
    public static final int resIndexA0 = 11;
    /**
     * Two-suffixed capitals climb from A2=12 to E2=16, jump to F2=19 through H2=21, and then J2,
     * K2 and L2 restart at 0, 1 and 2; no 2-suffixed capital names position 17 or 18.
     */
    public static final int resIndexA2 = 12;
    /**
     * Five-suffixed capitals run from A5=13 to M5=25 without gaps. N5 does not exist, and O5
     * starts over at 0 and climbs to Y5=10, after which Z5 jumps to 12. Lowercase y5=11 and z5=12
     * hold the two values around that gap.
     */
    public static final int resIndexA5 = 13;
    /**
     * A6=22 through Z6=47 pick up exactly where lowercase e6=0 through z6=21 stop, and a7=48
     * onward continues the same count, so together these three groups cover positions 0 to 70
     * except 59 and 60.
     */
    public static final int resIndexA6 = 22;
    public static final int resIndexB = 4;
    public static final int resIndexB0 = 12;
    public static final int resIndexB2 = 13;
    public static final int resIndexB5 = 14;
    public static final int resIndexB6 = 23;
    public static final int resIndexC = 5;
    public static final int resIndexC0 = 13;
    /**
     * C1, C3, G1, G3, G4 and D4 all hold 0, the first position of an array. Position 0 exists only
     * in a non-empty array, so reading any of them against resIdsd or resIdsq, both of length 0,
     * throws ArrayIndexOutOfBoundsException.
     */
    public static final int resIndexC1 = 0;
    public static final int resIndexC2 = 14;
    public static final int resIndexC3 = 0;
    public static final int resIndexC5 = 15;
    public static final int resIndexC6 = 24;
    public static final int resIndexD = 6;
    public static final int resIndexD0 = 14;
    public static final int resIndexD1 = 1;
    public static final int resIndexD2 = 15;
    public static final int resIndexD3 = 1;
    /**
     * Four-suffixed capitals restart three times: D4=0 on its own, G4=0 with H4 to P4 counting 1
     * to 9, and U4=0 up to Z4=5. Equal values such as D4, G4 and U4 name the same position, and
     * that position holds the same id only when read from the same array.
     */
    public static final int resIndexD4 = 0;
    public static final int resIndexD5 = 16;
    public static final int resIndexD6 = 25;
    public static final int resIndexE = 7;
    public static final int resIndexE0 = 15;
    public static final int resIndexE2 = 16;
    /**
     * Three-suffixed capitals form three short runs, C3 to E3, G3 to I3 and V3 to Z3, each
     * starting at 0. Lowercase a3=4 repeats Z3's value instead of following it, and b3=5 to f3=9
     * go on from there.
     */
    public static final int resIndexE3 = 2;
    public static final int resIndexE5 = 17;
    public static final int resIndexE6 = 26;
    public static final int resIndexF = 8;
    public static final int resIndexF0 = 16;
    public static final int resIndexF2 = 19;
    public static final int resIndexF5 = 18;
    public static final int resIndexF6 = 27;
    public static final int resIndexG = 9;
    public static final int resIndexG0 = 17;
    public static final int resIndexG1 = 0;
    public static final int resIndexG2 = 20;
    public static final int resIndexG3 = 0;
    public static final int resIndexG4 = 0;
    public static final int resIndexG5 = 19;
    public static final int resIndexG6 = 28;
    public static final int resIndexH = 10;
    public static final int resIndexH0 = 18;
    public static final int resIndexH2 = 21;
    public static final int resIndexH3 = 1;
    public static final int resIndexH4 = 1;
    public static final int resIndexH5 = 20;
    public static final int resIndexH6 = 29;
    public static final int resIndexI = 11;
    public static final int resIndexI0 = 19;
    public static final int resIndexI3 = 2;
    public static final int resIndexI4 = 2;
    public static final int resIndexI5 = 21;
    public static final int resIndexI6 = 30;
    public static final int resIndexJ0 = 20;
    public static final int resIndexJ2 = 0;
    public static final int resIndexJ4 = 3;
    public static final int resIndexJ5 = 22;
    public static final int resIndexJ6 = 31;
    public static final int resIndexK0 = 21;
    public static final int resIndexK2 = 1;
    public static final int resIndexK4 = 4;
    public static final int resIndexK5 = 23;
    public static final int resIndexK6 = 32;
    public static final int resIndexL0 = 22;
    public static final int resIndexL1 = 0;
    public static final int resIndexL2 = 2;
    public static final int resIndexL4 = 5;
    public static final int resIndexL5 = 24;
    public static final int resIndexL6 = 33;
    /**
     * M=0 and N=1 restart directly after I=11, and P=0 to Z=10 restart once more, so M, P and
     * lowercase n and x all hold 0. Names that differ only in their letter are therefore not
     * guaranteed to name distinct or neighbouring positions.
     */
    public static final int resIndexM = 0;
    public static final int resIndexM0 = 23;
    public static final int resIndexM1 = 1;
    public static final int resIndexM4 = 6;
    public static final int resIndexM5 = 25;
    public static final int resIndexM6 = 34;
    public static final int resIndexN = 1;
    public static final int resIndexN0 = 24;
    public static final int resIndexN1 = 2;
    public static final int resIndexN2 = 1;
    public static final int resIndexN4 = 7;
    public static final int resIndexN6 = 35;
    public static final int resIndexO0 = 25;
    public static final int resIndexO2 = 2;
    public static final int resIndexO4 = 8;
    public static final int resIndexO5 = 0;
    public static final int resIndexO6 = 36;
    public static final int resIndexP = 0;
    public static final int resIndexP0 = 26;
    public static final int resIndexP2 = 3;
    public static final int resIndexP4 = 9;
    public static final int resIndexP5 = 1;
    public static final int resIndexP6 = 37;
    public static final int resIndexQ = 1;
    public static final int resIndexQ0 = 27;
    public static final int resIndexQ2 = 4;
    public static final int resIndexQ5 = 2;
    public static final int resIndexQ6 = 38;
    public static final int resIndexR = 2;
    public static final int resIndexR0 = 28;
    public static final int resIndexR2 = 6;
    public static final int resIndexR5 = 3;
    public static final int resIndexR6 = 39;
    public static final int resIndexS = 3;
    public static final int resIndexS0 = 29;
    public static final int resIndexS2 = 7;
    public static final int resIndexS5 = 4;
    public static final int resIndexS6 = 40;
    public static final int resIndexT = 4;
    public static final int resIndexT0 = 30;
    public static final int resIndexT2 = 8;
    public static final int resIndexT5 = 5;
    public static final int resIndexT6 = 41;
    public static final int resIndexU = 5;
    public static final int resIndexU0 = 31;
    public static final int resIndexU2 = 9;
    public static final int resIndexU4 = 0;
    public static final int resIndexU5 = 6;
    public static final int resIndexU6 = 42;
    public static final int resIndexV = 6;
    public static final int resIndexV0 = 32;
    public static final int resIndexV3 = 0;
    public static final int resIndexV4 = 1;
    public static final int resIndexV5 = 7;
    public static final int resIndexV6 = 43;
    public static final int resIndexW = 7;
    public static final int resIndexW0 = 33;
    public static final int resIndexW2 = 0;
    public static final int resIndexW3 = 1;
    public static final int resIndexW4 = 2;
    public static final int resIndexW5 = 8;
    public static final int resIndexW6 = 44;
    public static final int resIndexX = 8;
    public static final int resIndexX0 = 34;
    public static final int resIndexX2 = 1;
    public static final int resIndexX3 = 2;
    public static final int resIndexX4 = 3;
    public static final int resIndexX5 = 9;
    public static final int resIndexX6 = 45;
    public static final int resIndexY = 9;
    public static final int resIndexY0 = 35;
    public static final int resIndexY2 = 2;
    public static final int resIndexY3 = 3;
    public static final int resIndexY4 = 4;
    public static final int resIndexY5 = 10;
    public static final int resIndexY6 = 46;
    public static final int resIndexZ = 10;
    public static final int resIndexZ0 = 36;
    public static final int resIndexZ2 = 3;
    public static final int resIndexZ3 = 4;
    public static final int resIndexZ4 = 5;
    public static final int resIndexZ5 = 12;
    public static final int resIndexZ6 = 47;
    /**
     * Lowercase a0=11 to k0=21 repeat the values of A0 to K0 exactly. They are separate fields, so
     * editing a0 leaves A0 at 11.
     */
    public static final int resIndexa0 = 11;
    public static final int resIndexa1 = 37;
    public static final int resIndexa3 = 4;
    public static final int resIndexa5 = 6;
    /**
     * a6=14 falls outside the lowercase 6 run that starts at e6 and shares its value with s6. Both
     * c6 and e6 hold 0, and no d6 constant exists.
     */
    public static final int resIndexa6 = 14;
    /**
     * Lowercase a7=48 to k7=58 count up one at a time. Reading an array at u7=70, the largest
     * constant in the class, needs at least 71 elements; resIdsd6 has exactly that many and
     * resIdsv has 127.
     */
    public static final int resIndexa7 = 48;
    public static final int resIndexb0 = 12;
    public static final int resIndexb1 = 39;
    public static final int resIndexb3 = 5;
    /**
     * b4=0 through o4=13 run without gaps, making o4 the largest 4-suffixed value, so reading at
     * o4 needs an array of at least 14 elements.
     */
    public static final int resIndexb4 = 0;
    public static final int resIndexb5 = 7;
    public static final int resIndexb7 = 49;
    public static final int resIndexc0 = 13;
    public static final int resIndexc1 = 40;
    public static final int resIndexc3 = 6;
    public static final int resIndexc4 = 1;
    public static final int resIndexc5 = 8;
    public static final int resIndexc6 = 0;
    public static final int resIndexc7 = 50;
    public static final int resIndexd0 = 14;
    public static final int resIndexd1 = 41;
    public static final int resIndexd3 = 7;
    public static final int resIndexd4 = 2;
    public static final int resIndexd5 = 9;
    public static final int resIndexd7 = 51;
    public static final int resIndexe0 = 15;
    public static final int resIndexe3 = 8;
    public static final int resIndexe4 = 3;
    public static final int resIndexe6 = 0;
    public static final int resIndexe7 = 52;
    public static final int resIndexf0 = 16;
    public static final int resIndexf3 = 9;
    public static final int resIndexf4 = 4;
    public static final int resIndexf6 = 1;
    public static final int resIndexf7 = 53;
    public static final int resIndexg0 = 17;
    public static final int resIndexg4 = 5;
    public static final int resIndexg6 = 2;
    public static final int resIndexg7 = 54;
    public static final int resIndexh0 = 18;
    public static final int resIndexh1 = 0;
    public static final int resIndexh2 = 0;
    public static final int resIndexh4 = 6;
    public static final int resIndexh6 = 3;
    public static final int resIndexh7 = 55;
    public static final int resIndexi0 = 19;
    public static final int resIndexi1 = 1;
    public static final int resIndexi2 = 1;
    public static final int resIndexi3 = 0;
    public static final int resIndexi4 = 7;
    public static final int resIndexi6 = 4;
    public static final int resIndexi7 = 56;
    public static final int resIndexj0 = 20;
    public static final int resIndexj2 = 2;
    public static final int resIndexj3 = 1;
    public static final int resIndexj4 = 8;
    public static final int resIndexj6 = 5;
    public static final int resIndexj7 = 57;
    public static final int resIndexk0 = 21;
    public static final int resIndexk1 = 0;
    public static final int resIndexk2 = 3;
    public static final int resIndexk3 = 2;
    public static final int resIndexk4 = 9;
    public static final int resIndexk6 = 6;
    public static final int resIndexk7 = 58;
    public static final int resIndexl1 = 1;
    public static final int resIndexl2 = 4;
    public static final int resIndexl3 = 3;
    public static final int resIndexl4 = 10;
    public static final int resIndexl6 = 7;
    /**
     * l7 jumps to 61 after k7=58, leaving 59 and 60 unnamed. An id inserted or removed near there
     * would shift l7 through u7 but not a7 through k7.
     */
    public static final int resIndexl7 = 61;
    public static final int resIndexm1 = 2;
    public static final int resIndexm2 = 5;
    public static final int resIndexm3 = 4;
    public static final int resIndexm4 = 11;
    public static final int resIndexm6 = 8;
    public static final int resIndexm7 = 62;
    public static final int resIndexn = 0;
    /**
     * n3=6 follows m3=4, so 5 is skipped among the lowercase 3-suffixed names; apart from that,
     * i3=0 to m3=4 and n3=6 to r3=10 are consecutive.
     */
    public static final int resIndexn3 = 6;
    public static final int resIndexn4 = 12;
    public static final int resIndexn5 = 0;
    public static final int resIndexn6 = 9;
    public static final int resIndexn7 = 63;
    public static final int resIndexo = 1;
    public static final int resIndexo2 = 0;
    public static final int resIndexo3 = 7;
    public static final int resIndexo4 = 13;
    public static final int resIndexo5 = 1;
    public static final int resIndexo6 = 10;
    public static final int resIndexo7 = 64;
    public static final int resIndexp = 2;
    public static final int resIndexp2 = 1;
    public static final int resIndexp3 = 8;
    public static final int resIndexp5 = 2;
    public static final int resIndexp6 = 11;
    public static final int resIndexp7 = 65;
    public static final int resIndexq0 = 0;
    public static final int resIndexq2 = 2;
    public static final int resIndexq3 = 9;
    public static final int resIndexq5 = 3;
    public static final int resIndexq6 = 12;
    public static final int resIndexq7 = 66;
    public static final int resIndexr0 = 1;
    public static final int resIndexr2 = 3;
    public static final int resIndexr3 = 10;
    public static final int resIndexr5 = 4;
    public static final int resIndexr6 = 13;
    public static final int resIndexr7 = 67;
    /**
     * s0=3 follows r0=1, so q0=0, r0=1 and s0=3 up to z0=10 leave position 2 without a lowercase
     * 0-suffixed name.
     */
    public static final int resIndexs0 = 3;
    public static final int resIndexs2 = 4;
    public static final int resIndexs5 = 5;
    public static final int resIndexs6 = 14;
    public static final int resIndexs7 = 68;
    public static final int resIndext0 = 4;
    public static final int resIndext2 = 5;
    public static final int resIndext5 = 6;
    public static final int resIndext6 = 15;
    public static final int resIndext7 = 69;
    public static final int resIndexu0 = 5;
    public static final int resIndexu2 = 6;
    public static final int resIndexu5 = 7;
    public static final int resIndexu6 = 16;
    public static final int resIndexu7 = 70;
    public static final int resIndexv0 = 6;
    public static final int resIndexv2 = 7;
    public static final int resIndexv3 = 0;
    public static final int resIndexv5 = 8;
    public static final int resIndexv6 = 17;
    public static final int resIndexw0 = 7;
    public static final int resIndexw2 = 8;
    public static final int resIndexw3 = 1;
    public static final int resIndexw5 = 9;
    public static final int resIndexw6 = 18;
    /**
     * w7, x7 and y7 drop back to 0, 1 and 2 after u7=70 instead of continuing the run, and no v7
     * constant exists.
     */
    public static final int resIndexw7 = 0;
    public static final int resIndexx = 0;
    public static final int resIndexx0 = 8;
    public static final int resIndexx2 = 9;
    public static final int resIndexx4 = 0;
    public static final int resIndexx5 = 10;
    public static final int resIndexx6 = 19;
    public static final int resIndexx7 = 1;
    public static final int resIndexy = 1;
    public static final int resIndexy0 = 9;
    public static final int resIndexy2 = 10;
    public static final int resIndexy3 = 0;
    public static final int resIndexy5 = 11;
    public static final int resIndexy6 = 20;
    public static final int resIndexy7 = 2;
    public static final int resIndexz = 2;
    public static final int resIndexz0 = 10;
    public static final int resIndexz2 = 11;
    public static final int resIndexz3 = 1;
    public static final int resIndexz5 = 12;
    public static final int resIndexz6 = 21;
    /**
     * Array fields are built once by the class's static initialiser, which runs on first use of
     * the class, for example the first read of any of these arrays. final fixes only the
     * reference, so every reader gets the same array object; its elements must be left unwritten,
     * or all readers see the change. Every array in this class lists its ids in ascending order.
     * resIdsa has 29 elements at positions 0 to 28, and position 12 holds 2130969019.
     */
    public static final int[] resIdsa = new int[]{2130968666, 2130968673, 2130968674, 2130968898, 2130968899,
            2130968900, 2130968901, 2130968902, 2130968903, 2130968941, 2130968982, 2130968983, 2130969019,
            2130969205, 2130969212, 2130969219, 2130969220, 2130969225, 2130969251, 2130969278, 2130969407,
            2130969537, 2130969635, 2130969658, 2130969659, 2130969818, 2130969822, 2130969962, 2130969976};
    /**
     * A single-element array such as resIdsb or resIdsc accepts only position 0, and any other
     * position throws ArrayIndexOutOfBoundsException. The one id in resIdsb is also the first
     * element of resIdsw1, resIdsb2 and resIdsq4.
     */
    public static final int[] resIdsb = new int[]{16842931};
    /**
     * The only id in resIdsc also opens resIdsn0 and sits at position 11 of resIdsr1. Each array
     * writes out its own copy of the value, so editing one copy leaves the others as they were.
     */
    public static final int[] resIdsc = new int[]{16843071};
    /**
     * resIdsd and resIdsq have zero length. A loop over either runs zero times, and any indexed
     * read, even at 0, throws ArrayIndexOutOfBoundsException. They are distinct objects with equal
     * content, so == between them is false.
     */
    public static final int[] resIdsd = new int[0];
    /**
     * resIdse shares 2130968666, 2130968673, 2130969205, 2130969822 and 2130969976 with resIdsa
     * but adds 2130968832 at position 2. The two arrays therefore give common ids different
     * positions: 2130969205 is at position 3 here and at position 13 in resIdsa.
     */
    public static final int[] resIdse = new int[]{2130968666, 2130968673, 2130968832, 2130969205, 2130969822,
            2130969976};
    public static final int[] resIdsf = new int[]{2130969051, 2130969259};
    /**
     * Arrays that mix smaller values (16842xxx and up) with larger ones (2130968xxx and up) still
     * list all the smaller ones first, which keeps each array ascending. resIdsg shows this with
     * one small value followed by seven large ones.
     */
    public static final int[] resIdsg = new int[]{16842994, 2130968742, 2130968745, 2130969396, 2130969397,
            2130969532, 2130969755, 2130969762};
    /**
     * resIdsh and resIdsg5 hold the same six values in the same order but are two separate arrays.
     * Arrays.equals returns true for them, == returns false, and writing into one leaves the other
     * unchanged.
     */
    public static final int[] resIdsh = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * resIdsi ends with 16843161, which is also the first element of resIdsj and the only element
     * of resIdsh5. That id is at position 1 in resIdsi but at position 0 in the other two.
     */
    public static final int[] resIdsi = new int[]{16842960, 16843161};
    public static final int[] resIdsj = new int[]{16843161, 16843849, 16843850, 16843851};
    /**
     * resIdsk has eight elements, positions 0 to 7: three small values, then five large ones
     * starting with 2130969019. That id also appears in resIdsa, resIdsK, resIdsz1, resIdsA1,
     * resIdsE1 and several other arrays here.
     */
    public static final int[] resIdsk = new int[]{16842964, 16843919, 16844096, 2130969019, 2130969052,
            2130969386, 2130969387, 2130969808};
    public static final int[] resIdsl = new int[]{2130969799, 2130969800, 2130969804, 2130969805};
    public static final int[] resIdsm = new int[]{2130969378, 2130969379, 2130969380};
    public static final int[] resIdsq = new int[0];
    public static final int[] resIdsr = new int[]{16843033, 2130969787, 2130969960, 2130969961};
    public static final int[] resIdss = new int[]{16843074, 2130969956, 2130969957, 2130969958};
    public static final int[] resIdst = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666,
            16843667};
    /**
     * resIdsu holds 22 ids at positions 0 to 21. Its last four ids, 2130969127, 2130969136,
     * 2130969871 and 2130969926, are also the last four of resIdsN5, at positions 16, 17, 20 and
     * 21 here and 12 to 15 there.
     */
    public static final int[] resIdsu = new int[]{16842804, 2130968660, 2130968661, 2130968662, 2130968663,
            2130968664, 2130968998, 2130968999, 2130969000, 2130969001, 2130969003, 2130969004, 2130969005,
            2130969006, 2130969023, 2130969087, 2130969127, 2130969136, 2130969306, 2130969389, 2130969871,
            2130969926};
    /**
     * resIdsv is the longest array in the class, with 127 elements at positions 0 to 126. Its ids
     * mostly rise by one, but gaps such as the missing 2130968605 mean a position cannot be found
     * by subtracting the first large id: 2130968606 is at position 15, not 16.
     */
    public static final int[] resIdsv = new int[]{16842839, 16842926, 2130968592, 2130968593, 2130968594,
            2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602,
            2130968603, 2130968604, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611,
            2130968612, 2130968613, 2130968614, 2130968615, 2130968616, 2130968617, 2130968618, 2130968619,
            2130968620, 2130968621, 2130968622, 2130968623, 2130968624, 2130968630, 2130968633, 2130968634,
            2130968635, 2130968636, 2130968659, 2130968704, 2130968734, 2130968735, 2130968736, 2130968737,
            2130968738, 2130968747, 2130968748, 2130968778, 2130968789, 2130968846, 2130968847, 2130968848,
            2130968850, 2130968851, 2130968852, 2130968853, 2130968871, 2130968873, 2130968884, 2130968913,
            2130968973, 2130968978, 2130968979, 2130968985, 2130968990, 2130969010, 2130969011, 2130969015,
            2130969016, 2130969018, 2130969219, 2130969239, 2130969392, 2130969393, 2130969394, 2130969395,
            2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405,
            2130969406, 2130969580, 2130969581, 2130969582, 2130969634, 2130969636, 2130969667, 2130969669,
            2130969670, 2130969671, 2130969718, 2130969724, 2130969726, 2130969727, 2130969775, 2130969776,
            2130969834, 2130969894, 2130969896, 2130969897, 2130969898, 2130969900, 2130969901, 2130969902,
            2130969903, 2130969914, 2130969915, 2130969979, 2130969980, 2130969982, 2130969983, 2130970021,
            2130970036, 2130970037, 2130970038, 2130970039, 2130970040, 2130970041, 2130970042, 2130970043,
            2130970044, 2130970045};
    public static final int[] resIdsw = new int[]{2130968667, 2130968677, 2130968678, 2130968680, 2130968681,
            2130968682, 2130969222, 2130969223, 2130969461, 2130969545, 2130970019, 2130970020};
    public static final int[] resIdsJ = new int[]{16843065, 2130969210, 2130969252, 2130969475, 2130969747,
            2130969749, 2130969991, 2130969994, 2130969999};
    public static final int[] resIdsK = new int[]{2130968675, 2130969019, 2130969070, 2130969071, 2130969072,
            2130969073, 2130969074, 2130969075, 2130969076, 2130969213, 2130969469, 2130969536, 2130969573,
            2130969575, 2130969576, 2130969681};
    public static final int[] resIdsL = new int[]{16843072, 2130969272};
    /**
     * resIdsO ends with 2130969733, 2130969741 and 2130969746. The pair 2130969733 and 2130969741
     * recurs in many arrays here and makes up the whole of resIdsx3.
     */
    public static final int[] resIdsO = new int[]{16843039, 16843040, 16843840, 2130968675, 2130968690,
            2130968691, 2130968692, 2130968693, 2130968694, 2130968696, 2130968697, 2130968698, 2130968699,
            2130969143, 2130969413, 2130969414, 2130969415, 2130969573, 2130969575, 2130969576, 2130969579,
            2130969733, 2130969741, 2130969746};
    public static final int[] resIdsl0 = new int[]{2130968640};
    public static final int[] resIdsm0 = new int[]{2130969666, 2130969744};
    public static final int[] resIdsn0 = new int[]{16843071, 16843072, 2130968752, 2130968753, 2130968754,
            2130968757, 2130968758, 2130968760, 2130968904, 2130968905, 2130968907, 2130968908, 2130968910};
    public static final int[] resIdso0 = new int[]{16843016, 2130968775, 2130968776, 2130968777};
    /**
     * resIdsp0 has 42 elements at positions 0 to 41: seven smaller ids, then 35 larger ones. The
     * recurring pair 2130969733 and 2130969741 sits at positions 37 and 38.
     */
    public static final int[] resIdsp0 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087,
            16843237, 2130968781, 2130968782, 2130968786, 2130968787, 2130968790, 2130968791, 2130968792,
            2130968794, 2130968795, 2130968796, 2130968797, 2130968798, 2130968799, 2130968800, 2130968805,
            2130968806, 2130968807, 2130968809, 2130968825, 2130968826, 2130968827, 2130968828, 2130968829,
            2130968830, 2130968831, 2130969036, 2130969211, 2130969226, 2130969231, 2130969692, 2130969733,
            2130969741, 2130969751, 2130969916, 2130969931};
    public static final int[] resIdse1 = new int[]{2130968780, 2130968801, 2130968802, 2130968803, 2130969730,
            2130969763, 2130969765};
    public static final int[] resIdsf1 = new int[]{2130969253, 2130969255, 2130969256};
    public static final int[] resIdsg1 = new int[]{2130968821, 2130968824};
    public static final int[] resIdsj1 = new int[]{2130968822, 2130969444, 2130969731};
    public static final int[] resIdsn1 = new int[]{2130968837, 2130968838, 2130968839, 2130968911, 2130969054,
            2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969068,
            2130969138, 2130969464, 2130969708, 2130969710, 2130969809, 2130969962, 2130969964, 2130969965,
            2130969972, 2130969975, 2130969978};
    public static final int[] resIdso1 = new int[]{2130969316, 2130969317};
    public static final int[] resIdsp1 = new int[]{16843173, 16843551, 16844359, 2130968641, 2130969302};
    public static final int[] resIdsq1 = new int[]{16843015, 2130968739, 2130968749, 2130968750};
    /**
     * resIdsr1 (124 elements), resIdsu1 (122) and resIdss1 (115) share long stretches of identical
     * ids, but each adds or leaves out a few, so the same id usually sits at different positions.
     * resIdsu1 adds 16843189 and 16843190 after position 12, so 16843551 is at position 13 here
     * and at position 15 there.
     */
    public static final int[] resIdsr1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999,
            16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553,
            16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770,
            16843840, 2130968645, 2130968646, 2130968684, 2130968685, 2130968686, 2130968773, 2130968893,
            2130968894, 2130968997, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108,
            2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969117,
            2130969118, 2130969119, 2130969120, 2130969121, 2130969199, 2130969318, 2130969319, 2130969320,
            2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328,
            2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336,
            2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344,
            2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352,
            2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360,
            2130969361, 2130969362, 2130969363, 2130969365, 2130969366, 2130969367, 2130969368, 2130969369,
            2130969370, 2130969371, 2130969372, 2130969373, 2130969376, 2130969382, 2130969526, 2130969527,
            2130969588, 2130969598, 2130969627, 2130969661, 2130969662, 2130969663, 2130970002, 2130970004,
            2130970006, 2130970026};
    /**
     * resIdss1 holds ids that resIdsr1 lacks, such as 16842965 to 16842969 at positions 1 to 5, so
     * its positions depart from resIdsr1's right after the first element.
     */
    public static final int[] resIdss1 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969,
            16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040,
            16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968684,
            2130968685, 2130968686, 2130968773, 2130968813, 2130968814, 2130968815, 2130968816, 2130968817,
            2130968890, 2130968893, 2130968894, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107,
            2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115,
            2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969199, 2130969310, 2130969318,
            2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326,
            2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334,
            2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342,
            2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350,
            2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358,
            2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969365, 2130969366, 2130969367,
            2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969376, 2130969377,
            2130969382};
    public static final int[] resIdst1 = new int[]{2130968896, 2130969603};
    /**
     * resIdsu1 leaves out 2130969336 and 2130969359, which resIdsr1 lists, so its positions shift
     * again after each of them.
     */
    public static final int[] resIdsu1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999,
            16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551,
            16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701,
            16843702, 16843770, 16843840, 2130968645, 2130968646, 2130968684, 2130968685, 2130968686, 2130968773,
            2130968889, 2130968893, 2130968894, 2130968967, 2130968997, 2130969103, 2130969104, 2130969105,
            2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113,
            2130969114, 2130969115, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969199,
            2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325,
            2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333,
            2130969334, 2130969335, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342,
            2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350,
            2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358,
            2130969360, 2130969361, 2130969362, 2130969363, 2130969365, 2130969366, 2130969367, 2130969368,
            2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969376, 2130969382, 2130969526,
            2130969527, 2130969588, 2130969598, 2130969627, 2130969663, 2130970004, 2130970006};
    public static final int[] resIdsv1 = new int[]{2130969301, 2130969807};
    public static final int[] resIdsw1 = new int[]{16842931, 2130969313, 2130969314, 2130969315, 2130969364,
            2130969374, 2130969375};
    public static final int[] resIdsx1 = new int[]{2130968657, 2130968935, 2130968936, 2130968937, 2130968938,
            2130968939, 2130968940, 2130968942, 2130968943, 2130968944, 2130969471};
    public static final int[] resIdsy1 = new int[]{2130968654, 2130968656, 2130968683, 2130968845, 2130969002,
            2130969142, 2130969774, 2130969937};
    public static final int[] resIdsz1 = new int[]{2130969019};
    public static final int[] resIdsA1 = new int[]{2130968836, 2130969019, 2130969062, 2130969211, 2130969751,
            2130969756};
    public static final int[] resIdsB1 = new int[]{2130968688, 2130968689};
    public static final int[] resIdsE1 = new int[]{16842766, 2130968675, 2130968676, 2130968703, 2130969019,
            2130969036, 2130969077, 2130969078, 2130969211, 2130969224, 2130969463, 2130969656, 2130969692,
            2130969733, 2130969741, 2130969751, 2130970014};
    public static final int[] resIdsF1 = new int[]{2130968688};
    public static final int[] resIdsH1 = new int[]{2130969289, 2130969390};
    public static final int[] resIdsI1 = new int[]{2130969128, 2130969129, 2130969130, 2130969131, 2130969132,
            2130969133, 2130969134};
    public static final int[] resIdsJ1 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969126,
            2130969135, 2130969136, 2130969137, 2130970011};
    public static final int[] resIdsK1 = new int[]{16843017, 16843264, 2130969139};
    /**
     * resIdsP1 equals resIdsO1 without the middle element 16842960, so 16842961 is at position 2
     * in resIdsO1 and at position 1 in resIdsP1.
     */
    public static final int[] resIdsO1 = new int[]{16842755, 16842960, 16842961};
    public static final int[] resIdsP1 = new int[]{16842755, 16842961};
    public static final int[] resIdsQ1 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
            16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] resIdsR1 = new int[]{16843173, 16844052};
    public static final int[] resIdsS1 = new int[]{2130968643, 2130968700, 2130968722, 2130968912, 2130968932,
            2130969246, 2130969247, 2130969248, 2130969249, 2130969568, 2130969694, 2130969695, 2130969705,
            2130970028};
    public static final int[] resIdsT1 = new int[]{2130969413, 2130969414, 2130969415, 2130969573, 2130969575,
            2130969576, 2130969579};
    public static final int[] resIdsU1 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968934, 2130969141, 2130969526,
            2130969528, 2130970002, 2130970004, 2130970006};
    /**
     * resIdsV1 and resIdsX1 both have 21 elements and agree on positions 0 to 15. Their tails
     * differ: resIdsV1 holds 2130970030 to 2130970034 and resIdsX1 holds 2130970029 to 2130970033,
     * so 2130970030 is at position 16 in resIdsV1 and at 17 in resIdsX1.
     */
    public static final int[] resIdsV1 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558,
            16843559, 16843560, 16843770, 16843840, 2130968934, 2130969141, 2130969526, 2130969528, 2130970004,
            2130970006, 2130970030, 2130970031, 2130970032, 2130970033, 2130970034};
    public static final int[] resIdsW1 = new int[]{2130968934, 2130968997, 2130969141, 2130969299, 2130969528,
            2130969588, 2130969591, 2130969592, 2130969593, 2130969594, 2130969766, 2130970004};
    public static final int[] resIdsX1 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558,
            16843559, 16843560, 16843770, 16843840, 2130968934, 2130969141, 2130969526, 2130969528, 2130970004,
            2130970006, 2130970029, 2130970030, 2130970031, 2130970032, 2130970033};
    public static final int[] resIdsY1 = new int[]{2130969141, 2130969528, 2130969529, 2130969530, 2130969549,
            2130969551, 2130969552, 2130970008, 2130970009, 2130970010, 2130970023, 2130970024, 2130970025};
    /**
     * resIdsZ1 holds 76 elements. It repeats the run from 2130969318 found in resIdsr1 but leaves
     * out 2130969352; 2130969318 is at position 16 here, so 2130969353 lands at position 50 rather
     * than 51.
     */
    public static final int[] resIdsZ1 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001,
            16843002, 16843701, 16843702, 2130968684, 2130968685, 2130968686, 2130968773, 2130968893, 2130968894,
            2130969199, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324,
            2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332,
            2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340,
            2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348,
            2130969349, 2130969350, 2130969351, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357,
            2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969365, 2130969366,
            2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969376,
            2130969382, 2130969462, 2130969466, 2130969474, 2130969478};
    public static final int[] resIdsa2 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968983,
            2130968988, 2130969467, 2130969750};
    public static final int[] resIdsb2 = new int[]{16842931, 16842996, 16842997, 16843137};
    public static final int[] resIdsc2 = new int[]{2130969250, 2130969254};
    public static final int[] resIdsd2 = new int[]{16843436, 16843437};
    public static final int[] resIdse2 = new int[]{2130968668, 2130968669, 2130968670, 2130968671};
    public static final int[] resIdsf2 = new int[]{2130969416, 2130969417, 2130969418, 2130969419, 2130969420,
            2130969421};
    public static final int[] resIdsg2 = new int[]{16843296, 16843916, 2130969758, 2130969759, 2130969760,
            2130969761};
    public static final int[] resIdsn2 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237,
            2130968675, 2130968676, 2130968920, 2130969019, 2130969225, 2130969227, 2130969228, 2130969229,
            2130969232, 2130969233, 2130969692, 2130969733, 2130969741, 2130969810, 2130969811, 2130969977};
    public static final int[] resIdsI2 = new int[]{2130968779, 2130969730, 2130969765};
    public static final int[] resIdsM2 = new int[]{16843277, 2130968948, 2130968949, 2130968950, 2130968951,
            2130969543, 2130969668, 2130970046, 2130970047, 2130970048};
    public static final int[] resIdsV2 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969270,
            2130969282, 2130969283, 2130969290, 2130969291, 2130969295};
    public static final int[] resIdsg3 = new int[]{16843237, 2130968756, 2130968781, 2130968783, 2130968784,
            2130968785, 2130968786, 2130969692, 2130969733, 2130969741, 2130969801, 2130969810, 2130969811};
    public static final int[] resIdsh3 = new int[]{16843015, 2130968739, 2130968741, 2130968743, 2130968744,
            2130968749, 2130968772, 2130968788, 2130969040, 2130969047, 2130970016};
    public static final int[] resIdss3 = new int[]{2130969802, 2130969803};
    public static final int[] resIdst3 = new int[]{2130968984, 2130968986, 2130968987, 2130968989, 2130969307};
    public static final int[] resIdsu3 = new int[]{2130968749, 2130970016};
    public static final int[] resIdsx3 = new int[]{2130969733, 2130969741};
    public static final int[] resIdsA3 = new int[]{2130969940, 2130969941, 2130969942, 2130969995, 2130969996,
            2130969997};
    /**
     * resIdsB3 and resIdsF3 differ only in their first element, 16843958 in one and 16842804 in
     * the other; positions 1 and 2 hold the same two ids in both.
     */
    public static final int[] resIdsB3 = new int[]{16843958, 16844159, 2130969389};
    public static final int[] resIdsF3 = new int[]{16842804, 16844159, 2130969389};
    public static final int[] resIdsJ3 = new int[]{2130968823, 2130969300};
    public static final int[] resIdsK3 = new int[]{2130969408, 2130969410, 2130969536, 2130969819, 2130969963};
    public static final int[] resIdsL3 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] resIdsM3 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230,
            16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968605, 2130968625,
            2130968627, 2130968642, 2130968897, 2130969232, 2130969233, 2130969548, 2130969748, 2130969985};
    public static final int[] resIdsN3 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056,
            16843057, 2130969655, 2130969812};
    public static final int[] resIdsO3 = new int[]{2130969479, 2130969480, 2130969481, 2130969482, 2130969483,
            2130969484};
    public static final int[] resIdsP3 = new int[]{2130968645, 2130968646, 2130968997, 2130969525, 2130969527,
            2130969588, 2130969661, 2130969662, 2130969663, 2130970004};
    public static final int[] resIdsQ3 = new int[]{2130969550, 2130969553};
    public static final int[] resIdsR3 = new int[]{2130968649, 2130968933, 2130969310, 2130969486, 2130969526,
            2130969752};
    public static final int[] resIdsS3 = new int[]{2130968954, 2130969311};
    public static final int[] resIdsT3 = new int[]{2130969868, 2130969869, 2130969870};
    public static final int[] resIdsU3 = new int[]{16843093, 16843097, 16843173, 2130969412, 2130969733};
    public static final int[] resIdsa4 = new int[]{2130968675, 2130969019, 2130969268, 2130969269, 2130969274,
            2130969275, 2130969279, 2130969280, 2130969281, 2130969293, 2130969294, 2130969295, 2130969305,
            2130969468};
    public static final int[] resIdsp4 = new int[]{2130969202, 2130969277, 2130969470, 2130969573, 2130969579};
    /**
     * resIdsq4 has 35 elements at positions 0 to 34. Its first id is the whole of resIdsb, so that
     * id is at position 0 in both, and 2130969019 sits at position 8 here.
     */
    public static final int[] resIdsq4 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968706,
            2130968986, 2130968987, 2130969008, 2130969019, 2130969202, 2130969269, 2130969271, 2130969273,
            2130969274, 2130969275, 2130969276, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285,
            2130969286, 2130969287, 2130969288, 2130969292, 2130969295, 2130969296, 2130969468, 2130969733,
            2130969741, 2130969813, 2130969814, 2130969815, 2130969816, 2130969986};
    public static final int[] resIdsr4 = new int[]{2130968820, 2130969866};
    public static final int[] resIdss4 = new int[]{2130968658, 2130968994, 2130968995, 2130968996, 2130969388,
            2130969458, 2130969465, 2130969531, 2130969541, 2130969555, 2130969693, 2130969782, 2130969783,
            2130969784, 2130969785, 2130969786, 2130969987, 2130969988, 2130969989};
    public static final int[] resIdst4 = new int[]{16843126, 16843465, 2130969567};
    public static final int[] resIdsu4 = new int[]{2130969798};
    public static final int[] resIdsv4 = new int[]{16842972, 16843551, 2130969352, 2130969526, 2130970026};
    public static final int[] resIdsw4 = new int[]{2130969444};
    public static final int[] resIdsy4 = new int[]{2130969476, 2130970017};
    public static final int[] resIdsz4 = new int[]{2130969572, 2130969578};
    public static final int[] resIdsA4 = new int[]{16842948, 16842987, 16842993, 2130969079, 2130969080,
            2130969081, 2130969082, 2130969083, 2130969312, 2130969689, 2130969773, 2130969788};
    public static final int[] resIdsB4 = new int[]{2130969261};
    public static final int[] resIdsC4 = new int[]{2130968695};
    public static final int[] resIdsE4 = new int[]{16842970, 16843039, 16843296, 16843364, 2130968825,
            2130968888, 2130968956, 2130969144, 2130969234, 2130969309, 2130969664, 2130969665, 2130969711,
            2130969712, 2130969817, 2130969826, 2130970027};
    public static final int[] resIdsF4 = new int[]{2130968915, 2130968916, 2130968917, 2130968918, 2130968919,
            2130968921, 2130968922, 2130968923, 2130968924, 2130968925};
    /**
     * resIdsQ4 lists 2130968904 to 2130968910 without a gap at positions 0 to 6. resIdsn0 leaves
     * out 2130968906 and 2130968909 from that range, so 2130968907 is at position 3 here and at
     * position 10 in resIdsn0.
     */
    public static final int[] resIdsQ4 = new int[]{2130968904, 2130968905, 2130968906, 2130968907, 2130968908,
            2130968909, 2130968910, 2130969733, 2130969741, 2130969810, 2130969811};
    public static final int[] resIdsR4 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969200,
            2130969201, 2130969303, 2130969304, 2130969477, 2130969938, 2130969939, 2130969943, 2130969944,
            2130969945, 2130969953, 2130969954, 2130969955, 2130969959, 2130969991, 2130969992, 2130969993,
            2130969998};
    public static final int[] resIdsS4 = new int[]{2130969770, 2130969771, 2130969772};
    public static final int[] resIdsT4 = new int[]{16843039, 2130968626, 2130968647, 2130968672, 2130968675,
            2130968676, 2130969019, 2130969459, 2130969733, 2130969741};
    public static final int[] resIdse5 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969635};
    public static final int[] resIdsf5 = new int[]{16842960, 2130968895};
    /**
     * Each literal creates its own array, so a value changed in resIdsh stays as it was here.
     */
    public static final int[] resIdsg5 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] resIdsh5 = new int[]{16843161};
    public static final int[] resIdsi5 = new int[]{2130968962};
    public static final int[] resIdsj5 = new int[]{16843044, 16843045, 16843074, 2130969754, 2130969781,
            2130969830, 2130969831, 2130969835, 2130969946, 2130969947, 2130969948, 2130969990, 2130970000,
            2130970001};
    public static final int[] resIdsk5 = new int[]{2130970016};
    public static final int[] resIdsl5 = new int[]{16842754, 16842994, 16843087};
    /**
     * resIdsm5 has 26 elements. Subtracting 2130969838 from an id gives its position only up to
     * 2130969859 at position 21. After that the missing 2130969860 and 2130969862 break the
     * arithmetic: 2130969861 is at position 22, not 23.
     */
    public static final int[] resIdsm5 = new int[]{2130969838, 2130969839, 2130969840, 2130969841, 2130969842,
            2130969843, 2130969844, 2130969845, 2130969846, 2130969847, 2130969848, 2130969849, 2130969850,
            2130969851, 2130969852, 2130969853, 2130969854, 2130969855, 2130969856, 2130969857, 2130969858,
            2130969859, 2130969861, 2130969863, 2130969864, 2130969865};
    public static final int[] resIdsN5 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907,
            16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969127, 2130969136, 2130969871,
            2130969926};
    public static final int[] resIdsb6 = new int[]{2130969921};
    /**
     * resIdsd6 holds 71 elements at positions 0 to 70, so 70, the largest index value in the
     * class, is its last valid position and 71 would throw ArrayIndexOutOfBoundsException. Its
     * seven smaller ids take positions 0 to 6.
     */
    public static final int[] resIdsd6 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095,
            16843098, 2130968711, 2130968712, 2130968713, 2130968714, 2130968715, 2130968716, 2130968717,
            2130968718, 2130968719, 2130968720, 2130968721, 2130968926, 2130968927, 2130968928, 2130968929,
            2130968930, 2130968931, 2130969026, 2130969027, 2130969028, 2130969029, 2130969030, 2130969031,
            2130969032, 2130969033, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969048,
            2130969049, 2130969053, 2130969206, 2130969207, 2130969208, 2130969209, 2130969215, 2130969216,
            2130969217, 2130969218, 2130969583, 2130969584, 2130969585, 2130969586, 2130969587, 2130969600,
            2130969601, 2130969602, 2130969652, 2130969653, 2130969654, 2130969733, 2130969741, 2130969791,
            2130969792, 2130969793, 2130969794, 2130969795, 2130969796, 2130969797, 2130969823, 2130969824,
            2130969825};
    public static final int[] resIdsv7 = new int[]{16842804, 2130969034, 2130969035};
    public static final int[] resIdsz7 = new int[]{16842927, 16843072, 2130968740, 2130968834, 2130968835,
            2130968898, 2130968899, 2130968900, 2130968901, 2130968902, 2130968903, 2130969407, 2130969409,
            2130969460, 2130969468, 2130969534, 2130969535, 2130969635, 2130969818, 2130969820, 2130969821,
            2130969962, 2130969966, 2130969967, 2130969968, 2130969969, 2130969970, 2130969971, 2130969973,
            2130969974};
    public static final int[] resIdsA7 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072,
            16843087, 2130968675};
    public static final int[] resIdsB7 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557,
            16843558, 16843559, 16843560, 16843770, 16843840, 2130970002};
    public static final int[] resIdsC7 = new int[]{16842960, 2130968665, 2130968891, 2130968892, 2130969013,
            2130969311, 2130969523, 2130969588, 2130969789, 2130970003, 2130970005};
    public static final int[] resIdsD7 = new int[]{2130968895, 2130969677, 2130969678, 2130969679, 2130969680};
    public static final int[] resIdsE7 = new int[]{16842752, 16842970, 2130969574, 2130969577, 2130969936};
    public static final int[] resIdsF7 = new int[]{16842964, 2130968675, 2130968676};
    /**
     * resIdsG7 holds only 16842948. That id is also the first element of resIdsr1, resIdss1,
     * resIdsu1, resIdsZ1 and resIdsA4, and it sits at position 1 in resIdsa2.
     */
    public static final int[] resIdsG7 = new int[]{16842948};
    /**
     * resIdsH7 shares 16842994 with resIdsg and resIdsl5, and 16842960 with resIdsi, resIdsf5,
     * resIdsO1 and resIdsC7. Each copy is a separate literal, so changing a value here leaves
     * those arrays unchanged.
     */
    public static final int[] resIdsH7 = new int[]{16842960, 16842994, 16842995};
}

package b.b.e.b;

class r { }

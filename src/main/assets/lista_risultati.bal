descp Label - 0 0 320 100 Risultati
imageview1 ImageView - 60 20 200 50 nafta-car_1.png
label1 Label - 60 20 160 30
scw ScrollView - 0 100 320 380

pcontent Panel - 0 0 320 480
label2 Label - 0 0 200 30 Controllo RCA
autocamion Label - 0 30 100 40 Auto
motop Label - 0 30 100 40
ciclop Label - 0 30 100 40
panel1 Panel - 0 80 320 400
imageview5 ImageView panel1 110 10 100 60 nafta-car_1.png
wp1 Label panel1 10 80 140 40
wp2 Label panel1 170 80 140 40
button2 Button panel1 0 80 100 40 Camera
button1 ToggleButton panel1 0 80 60 40
wp3 EditText panel1 40 130 240 45
avviso1 Label panel1 0 130 200 45
progressbar ProgressBar panel1 10 200 300 10
controlla Button panel1 0 300 200 40 Controlla
